/*
 * Runs a proposal-and-acceptance matching between two preference matrices, keeping one row per
 * proposer in two growing matrices. Each round of Emparejar appends a column: matrizPropuestas
 * gets the value each proposer offers next from its row, or the empty marker once its list is used
 * up, and matrizEstabilidad gets -1, which DeterminarEstabilidad turns into 1 for accepted or 0
 * for rejected, judged by the second matrix. Rejected proposers advance in VectorAlternativas, and
 * rounds repeat until the newest stability column holds no 0.
 */
import java.util.ArrayList;

public class Emparejador {
    
    private Matriz matrizPropuestas;
    private Matriz matrizEstabilidad;
    
    /**
     * Per proposer row, the 0-based position in its preference row of the value it offers next.
     */
    private ArrayList<Integer> VectorAlternativas;
    
    public Emparejador(){
        this.VectorAlternativas = new ArrayList<>();
        this.matrizPropuestas = new Matriz();
        this.matrizEstabilidad = new Matriz();
    }
    
    public Emparejador(Matriz matrizPropuestas,Matriz matrizEstabilidad){
        this.VectorAlternativas = new ArrayList<>();
        this.matrizPropuestas = matrizPropuestas;
        this.matrizEstabilidad = matrizEstabilidad;
    }
    
    private void InicializarAlternativas(Matriz m){
        for(int i=0;i<m.NumeroFilas();i++){
            this.VectorAlternativas.add(i,0);
        }
    }
    
    /**
     * An empty stability matrix counts as unstable, so the first round always runs.
     */
    private boolean EsEstable(){
        if(matrizEstabilidad.NumeroFilas()==0){
            return false;
        }
        int c = matrizEstabilidad.ColumnasMatriz()-1;
        for(int i=0;i<matrizEstabilidad.NumeroFilas();i++){
            if(matrizEstabilidad.Elemento(i,c)==0){
                return false;
            }
        }
        return true;
    }
    
    private void HacerPropuesta(Matriz m){
        for(int i=0;i<m.NumeroFilas();i++){
            if(VectorAlternativas.get(i)<m.NumeroColumnas(i)){
                matrizPropuestas.AgregarElemento(i, m.Elemento(i,VectorAlternativas.get(i)));
                matrizEstabilidad.AgregarElemento(i,-1);
            }else{
                matrizPropuestas.AgregarElemento(i, matrizPropuestas.Incompleto());
                matrizEstabilidad.AgregarElemento(i,-1);
            }
        }
    }
    
    /**
     * Collects every row whose latest proposal equals that of row propuesta, including that row
     * itself.
     */
    private void SubVectorPropuestas(ArrayList<Integer> sub,int propuesta){
        int c = matrizPropuestas.ColumnasMatriz()-1;
        for(int i=0;i<matrizPropuestas.NumeroFilas();i++){
            if(matrizPropuestas.Elemento(i,c).equals(matrizPropuestas.Elemento(propuesta,c))){
                sub.add(i);
            }
        }
    }
    
    /**
     * Ranks candidate rows by where their 1-based number sits in row propuesta-1 of m, lower being
     * better, and returns the index within prop of the best; e.g. prop [0,2] against row [3,1,2]
     * finds number 1 at position 1 and number 3 at position 0, so it returns 1. A candidate absent
     * from the row is skipped, and -1 is returned when none appears.
     */
    private int DeterminarPreferencia(Integer propuesta,ArrayList<Integer> prop,Matriz m){
        int mejorPreferencia=-1;
        int mejorIndicePropuesta = -1;
        for(int i=0;i<prop.size();i++){
            int nuevaPreferencia = -1;
            boolean ct=false;
            for(int j=0;j<m.ColumnasMatriz();j++){
                if(prop.get(i)+1==m.Elemento(propuesta-1,j)){
                    nuevaPreferencia=j;
                    ct = true;
                }
            }
            if((mejorPreferencia==-1 || nuevaPreferencia<mejorPreferencia) && ct==true){
                mejorPreferencia = nuevaPreferencia;
                mejorIndicePropuesta=i;
            }
        }
        return mejorIndicePropuesta;
    }
    
    /**
     * With mejor of -1 every row in prop is rejected and advanced to its next alternative.
     */
    private void ActualizarPreferencia(int mejor,ArrayList<Integer> prop){
        int c = matrizPropuestas.ColumnasMatriz()-1;
        for(int i=0;i<prop.size();i++){
            if(i==mejor){
                matrizEstabilidad.ModificarElemento(prop.get(i), c, 1);
            }else{
                matrizEstabilidad.ModificarElemento(prop.get(i), c, 0);
                VectorAlternativas.set(prop.get(i), VectorAlternativas.get(prop.get(i))+1);
            }
        }
    }
    
    private void DeterminarEstabilidad(Matriz m,Matriz pref){
        int c = matrizPropuestas.ColumnasMatriz()-1;
        for(int i=0;i<matrizPropuestas.NumeroFilas();i++){
            if(matrizPropuestas.Elemento(i,c)==matrizPropuestas.Incompleto()){
                matrizEstabilidad.ModificarElemento(i, c, 1);
            }else{
                ArrayList<Integer> prop = new ArrayList<>();
                // Rows already decided as part of an earlier group this round keep an empty list,
                // so ActualizarPreferencia changes nothing for them.
                if(matrizEstabilidad.Elemento(i, c)==-1){
                    SubVectorPropuestas(prop,i);
                }
                int preferido = DeterminarPreferencia(matrizPropuestas.Elemento(i,c),prop,pref);
                ActualizarPreferencia(preferido,prop);
            }
        }
    }
    
    public void Emparejar(Matriz hombres,Matriz mujeres){
        InicializarAlternativas(hombres);
        while(!EsEstable()){
            HacerPropuesta(hombres);
            DeterminarEstabilidad(hombres,mujeres);
        }
    }
    
    public Matriz MatrizPropuestas(){
        return this.matrizPropuestas;
    }

    public Matriz MatrizEstabilidad(){
        return this.matrizEstabilidad;
    }    
    
}
