/*
 * Fills a square preference matrix, whose cells hold values 1 to dimension or the empty marker,
 * with random values that never repeat within a row. Rellenar with "LC" fills every empty cell;
 * any other type fills each row left to right but may stop at random, leaving an empty tail.
 * ObtenerResto supplies the values still free in a row for each draw.
 */
import java.util.ArrayList;

public class Generador{
    
    private int dimension;
    private Matriz matriz;
    
    private ArrayList<Integer> VectorPosibilidades;
    
    public Generador(int dimension){
        this.VectorPosibilidades = new ArrayList<>();
        this.dimension = dimension;
        this.matriz = new Matriz();
        this.matriz.Iniciar(this.dimension);
        CrearPosibilidades();
    }

    public Generador(int dimension,Matriz matriz){
        this.VectorPosibilidades = new ArrayList<>();
        this.dimension = dimension;
        this.matriz = matriz;
        CrearPosibilidades();
    }
    
    private void CrearPosibilidades(){
        for(int i=1;i<=dimension;i++){
            VectorPosibilidades.add(i-1,i);
        }
    }
    
    /**
     * Picks a uniform index in [0, size), so the list must not be empty.
     */
    private Integer ObtenerAleatorio(ArrayList<Integer> vector){
        return vector.get((int) (Math.random() * vector.size()));
    }
    
    private void CompletarAleatoria(){
        if(!matriz.EsMatrizCompleta()){
            ArrayList<Integer> resto = new ArrayList<>();
            for(int i=0;i<dimension;i++){
                for(int j=0;j<dimension;j++){
                    if(matriz.Elemento(i, j)==matriz.Incompleto()){
                        ObtenerResto(resto,i,j);
                        Integer valor = ObtenerAleatorio(resto);
                        matriz.ModificarElemento(i, j, valor);
                    }
                }
            }
        }
    }
    
    private void CompletarAleatoriaIncompleto(){
        ArrayList<Integer> resto = new ArrayList<>();
        for(int i=0;i<dimension;i++){
            int nr = matriz.UltimaColumnaCompleta(i);
            if(nr<dimension){
                boolean rellenado = false;
                for(int j=0;j<dimension;j++){
                    ObtenerResto(resto,i,j);
                    if(!rellenado){
                        // Past the last filled column the empty marker becomes one more option;
                        // drawing it sets rellenado and leaves the rest of the row empty. With
                        // dimension 3 and row [2,-1,-1], column 1 draws from 1, 3 and -1.
                        if(j>nr){
                            resto.add(matriz.Incompleto());
                        }
                        if(matriz.Elemento(i, j)==matriz.Incompleto()){
                            Integer valor = ObtenerAleatorio(resto);
                            if(valor==matriz.Incompleto()){
                                rellenado = true;
                            }
                            matriz.ModificarElemento(i, j, valor);
                        }
                    }
                }
            }
        }
    }
    
    public void Vaciar(){
        matriz.Vaciar();
    }
    
    public void ObtenerResto(ArrayList<Integer> resto,int f,int c){
        resto.clear();
        resto.addAll(VectorPosibilidades);
        for(int i=0;i<dimension;i++){
            if(c!=i){
                // Elemento returns an Integer, so remove(Object) deletes that value rather than an
                // index; an empty cell removes nothing.
                resto.remove(this.matriz.Elemento(f,i));
            }
        }
    }
    
    public void Rellenar(String tipo){
        if(tipo.equals("LC")){
            CompletarAleatoria();
        }else{
            CompletarAleatoriaIncompleto();
        }
    }
    
    public Matriz Matriz(){
        return this.matriz; 
    }
    
    /**
     * Takes a 1-based row and column.
     */
    public void Modificar(int f,int c,int valor){
        this.matriz.ModificarElemento(f-1,c-1,valor);
    }
    
    public boolean EsCompleto(){
        return this.matriz.EsMatrizCompleta();
    }
    
    public boolean EsIncompleto(){
        return this.matriz.EsMatrizIncompleta();
    }
    
}
